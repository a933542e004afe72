/*
 * Declares an empty package-private abstract class with no members.
 */
package casio.photo.task;

abstract class TaskBase {
}
