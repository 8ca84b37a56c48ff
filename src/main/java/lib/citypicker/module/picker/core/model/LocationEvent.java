package lib.citypicker.module.picker.core.model;

/** Posted on the event bus when the device's city is located; the picker shows it in its GPS header. */
public class LocationEvent {
    public String cityName;

    public LocationEvent(String cityName) {
        this.cityName = cityName;
    }
}
