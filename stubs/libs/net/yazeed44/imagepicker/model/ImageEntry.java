// Stand-in for the image picker library's ImageEntry (net.yazeed44:imagepicker, served by no registry):
// one picked image, by its file path.
package net.yazeed44.imagepicker.model;

public class ImageEntry {
    public final String path;

    public ImageEntry(String path) {
        this.path = path;
    }
}
