// Stand-in for the zhangke WebSocket library: a failed send, with its error code and a readable description.
package com.zhangke.websocket.response;

public class ErrorResponse {
    private final int errorCode;
    private String description;

    public ErrorResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
