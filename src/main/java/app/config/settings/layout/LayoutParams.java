/*
 * Holds width and height as public mutable floats, each starting at 0.5.
 */
package app.config.settings.layout;

public class LayoutParams
{
    public float  width  = 0.5f;
    public float  height = 0.5f;

}
