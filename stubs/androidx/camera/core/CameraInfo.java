// Stand-in for CameraX 1.x's CameraInfo (see CameraX.java): the bound camera's zoom state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
