/*
 * Declares how a value adapter is created for a given config and type.
 */
package app.adapter;

import reflect.TypeReference;

public interface ValueAdapterFactory {

    <T> ValueAdapter<T> create(AdapterConfig config, TypeReference<T> type);
}
