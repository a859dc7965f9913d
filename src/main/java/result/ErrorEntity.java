package result;

/**
 * Describes a failed request: an HTTP status code, a thrown exception, or the code, title and
 * text sent by the server.
 */
public class ErrorEntity implements DataError {

    private int statusCode;
    private Integer code;
    private String title;
    // The server's text; paragraph is the name it has in the server's message.
    private String message;
    // The server's extra information; additionalInfo is the name it has in the server's message.
    private String details;
    private Throwable throwable;

    public ErrorEntity() {
    }

    public ErrorEntity(int statusCode) {
        this.statusCode = statusCode;
    }

    public ErrorEntity(Throwable throwable) {
        this.throwable = throwable;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getParagraph() {
        return message;
    }

    public void setParagraph(String paragraph) {
        this.message = paragraph;
    }

    public String getDetails() {
        return details;
    }

    public String getAdditionalInfo() {
        return details;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.details = additionalInfo;
    }

    /**
     * The title the server gave the error; null when the error did not come with one.
     */
    public String getErrorInfo() {
        return title;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
