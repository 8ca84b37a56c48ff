package lib.citypicker.module.picker.core.model;

/** Posted on the event bus when the city picker closes. */
public class PickerCloseEvent {
}
