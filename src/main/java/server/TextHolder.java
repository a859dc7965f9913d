package server;

public interface TextHolder {
    String getText();

    void setText(String text);

    /**
     * getLabel has no matching setter in this interface.
     */
    String getLabel();

    /**
     * The format of the app's web URL (app id, then environment); empty when the app has none.
     */
    String getUrlFormat();

    String getApplicationId();
}
