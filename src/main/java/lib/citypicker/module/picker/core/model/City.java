package lib.citypicker.module.picker.core.model;

import java.io.Serializable;

/** One city of the picker's database: the picked one is handed back as the result extra and posted on the event bus. */
public class City implements Serializable {
    public String id;
    public String name;
    public String code;
    public String alias;
    public String firstLetter;
}
