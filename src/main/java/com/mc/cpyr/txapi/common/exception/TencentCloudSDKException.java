/*
 * Holds an SDK error's message together with a request id and an error code. The shorter
 * constructors chain down to the three-argument one and put empty strings in the values they do
 * not take. toString joins the code, message and request id between fixed strings.
 */
package com.mc.cpyr.txapi.common.exception;

import app.core.util.codec.bytes.ByteDecoder;
import lib.strings.StringDecoder;

public class TencentCloudSDKException extends Exception {

    private static final long serialVersionUID = 1L;
    private String requestId;
    private String errorCode;

    public TencentCloudSDKException(String message) {
        // Goes through the two-argument constructor, so both requestId and errorCode become empty
        // strings.
        this(message, "");
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        // A null request id or error code passed to the full constructor is printed as "null" by
        // string concatenation.
        return StringDecoder.decode(new byte[]{}, 173) + getErrorCode() + ByteDecoder.decode(new byte[]{}, 64) + getMessage() + ByteDecoder.decode(new byte[]{}, 238) + getRequestId();
    }

    public TencentCloudSDKException(String message, String requestId) {
        this(message, requestId, "");
    }

    public TencentCloudSDKException(String message, String requestId, String errorCode) {
        super(message);
        this.requestId = requestId;
        this.errorCode = errorCode;
    }
}
