/*
 * Holds a file path and display name, plus a selection mark that starts false.
 */
package app.model;

public class Item {
    public String path;
    public String name;
    public boolean selected;

    public Item(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
