// Stand-in for com.bumptech.glide.load.Key: identifies a version of a loaded resource.
package com.bumptech.glide.load;

public interface Key {
}
