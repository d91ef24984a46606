// Stand-in for ucrop's UCropImageEngine, which is not served: only its OnCallbackListener, through
// which an image loader hands the cropper a loaded image.
package com.yalantis.ucrop;

public interface UCropImageEngine {
    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
