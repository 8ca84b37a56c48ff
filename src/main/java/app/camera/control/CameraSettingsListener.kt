/*
 * An empty interface, taken as the argument of CameraController's setSettingsListener.
 */
package app.camera.control

interface CameraSettingsListener
