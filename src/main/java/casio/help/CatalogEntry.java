package casio.help;

import java.io.Serializable;

/**
 * A function of the help catalog: its display name, short description and help page asset.
 */
public class CatalogEntry implements Serializable {
    private final String assetPath;
    private final String name;
    private final String description;

    public CatalogEntry(String assetPath, String name, String description) {
        this.assetPath = assetPath;
        this.name = name;
        this.description = description;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return name;
    }
}
