package unnamed;

/** Type of ImageMakerActivity's tabView fields; the editor uses none of its members. */
public class TextTab {
}
