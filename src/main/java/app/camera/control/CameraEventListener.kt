/*
 * An empty interface, taken as the argument of CameraController's setEventListener.
 */
package app.camera.control

interface CameraEventListener
