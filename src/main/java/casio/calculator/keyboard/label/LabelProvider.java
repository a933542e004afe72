/*
 * Maps a key's view id to the ButtonLabel shown on that key.
 */
package casio.calculator.keyboard.label;

public interface LabelProvider
{
    ButtonLabel getLabel(int id);
}
