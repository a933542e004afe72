package casio.photo.camera;

/**
 * A screen that takes pictures and turns each one into a result of type T.
 */
public interface CameraListener<T extends CameraResult> {
}
