package app.model;

public class Item {
    public String title;
    public String url;
    public boolean selected;

    public Item(String title, String url) {
        // Stored as given, null included. selected starts false.
        this.title = title;
        this.url = url;
    }
}
