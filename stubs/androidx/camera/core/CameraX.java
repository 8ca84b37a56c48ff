// Stand-in for CameraX (androidx.camera, not served on Maven Central), alpha API: the camera is a device,
// so binding only keeps the use cases bound to their lifecycle owner (dropped when it is destroyed);
// no frames are delivered.
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraX {

    public enum LensFacing { FRONT, BACK }

    private static final List<UseCase> bound = new ArrayList<>();

    private CameraX() {
    }

    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        final List<UseCase> cases = Arrays.asList(useCases);
        bound.addAll(cases);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                bound.removeAll(cases);
            }
        });
    }

    public static boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public static void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.onUnbound();
        }
        bound.clear();
    }

    /** The id of the camera facing that way: "1" for the front, "0" for the back, as Android numbers them. */
    public static String getCameraWithLensFacing(LensFacing lensFacing) {
        return lensFacing == LensFacing.FRONT ? "1" : "0";
    }
}
