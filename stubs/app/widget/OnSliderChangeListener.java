// Stand-in for the range seek bar library's change listener (renamed in the app; the library is not served on
// Maven Central): see SeekSlider.java.
package app.widget;

public interface OnSliderChangeListener {
    void onValueChanged(SeekSlider slider, float leftValue, float rightValue, boolean fromUser);

    void onStartTracking(SeekSlider slider, boolean isLeft);

    void onStopTracking(SeekSlider slider, boolean isLeft);
}
