/*
 * Holds one font file name, extension included, which FontAdapter loads from the font asset
 * folder.
 */
package unnamed;

/** A font file under assets/font/. */
public class FontItem {

    public final String fileName;

    public FontItem(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
