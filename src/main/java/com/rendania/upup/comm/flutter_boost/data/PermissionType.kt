/*
 * Enumerates three permission kinds that callers can name: camera, microphone and photo.
 */
package com.rendania.upup.comm.flutter_boost.data

enum class PermissionType(){
    CAMERA,
    MICROPHONE,
    PHOTO
}
