// Stand-in for the data-binding runtime's ObservableField (no runtime is served): holds one value.
package androidx.databinding;

public class ObservableField<T> {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
