/*
 * An empty interface, passed as the argument to CameraController's setCallback.
 */
package app.camera.control

interface CameraCallback
