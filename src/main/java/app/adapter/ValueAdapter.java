package app.adapter;

import java.io.IOException;

import stream.ValueReader;
import stream.ValueWriter;

/**
 * Reads values of type {@code T} from a reader and writes them to a writer.
 */
public abstract class ValueAdapter<T> {

    /**
     * Decodes the next value from the reader into a T.
     */
    public abstract T read(ValueReader reader) throws IOException;

    public abstract void write(ValueWriter writer, T value) throws IOException;
}
