package com.drarorix.free.translate.JsonUtil;

import java.util.List;

/**
 * Answer of the translation service: code 200 with the translated text, or an error code with a
 * message.
 */
public class GetData {
    private int code;
    private String message;
    private List<String> text;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getText() {
        return text;
    }
}
