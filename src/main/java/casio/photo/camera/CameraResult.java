package casio.photo.camera;

/**
 * What a camera screen makes of a picture (see CameraListener).
 */
public interface CameraResult {
}
