/*
 * Declares an empty interface, a type with no members to implement.
 */
package app.camera.control

interface CameraStatus
