/*
 * Keeps one process-wide mutable instance bundling a settings listener, an enabled flag, and
 * layout dimensions.
 */
package app.camera.control;

import app.config.settings.layout.LayoutParams;

public class SettingsHolder
{
	public static final SettingsHolder shared = new SettingsHolder();

	public CameraSettingsListener callback = null;

	public boolean enabled = false;

	public LayoutParams layout = new LayoutParams();
};
