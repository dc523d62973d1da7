/*
 * Holds a category's label, which StickerMenuAdapter shows, and its folder, which getFolder
 * returns. Both are fixed at construction.
 */
package unnamed;

/** A sticker category: its name and the assets folder that holds its images. */
public class StickerCategory {

    public final String name;
    public final String folder;

    public StickerCategory(String name, String folder) {
        this.name = name;
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
