package casio.search2;

import java.io.Serializable;

/**
 * One help document: an asset XML file, or a web link, with the title and description that the
 * help list shows and searches.
 */
public class DocumentRequest implements Serializable {
    /** The help list's first entry: the online help, opened as a link. */
    public static final DocumentRequest NONE = new DocumentRequest(null, "Online help", null);

    static {
        NONE.setLink("https://social.example/support/");
    }

    private String fileName;
    private String title;
    private String description;
    private String link;

    public DocumentRequest() {
    }

    public DocumentRequest(String fileName, String title, String description) {
        this.fileName = fileName;
        this.title = title;
        this.description = description;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return title;
    }
}
