package casio.camera.core;

/**
 * Something a camera controller can be bound to (see Controller.setBinding and the Binding
 * annotation).
 */
public interface Bindable {
}
