/*
 * Describes an array type: its tag, length, allocation and per-element size.
 */
package lib.page.core;

public interface ArrayTypeAdapter<T> {
    String getTag();

    int getArrayLength(T t);

    T newArray(int i);

    int getElementSizeInBytes();
}
