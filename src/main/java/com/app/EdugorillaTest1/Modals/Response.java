package com.app.EdugorillaTest1.Modals;

/**
 * The reply envelope: {"status":..,"msg":..,"result":{"data":"<JSON text>"}}.
 */
public class Response {

    private boolean status;
    private String msg;
    private Result result;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        /** The payload as JSON text (the server sends it as a string). */
        private String data;

        public String getData() {
            return data;
        }
    }
}
