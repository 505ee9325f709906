/*
 * Converts an integer code to the constant at that ordinal, with 0 being RESULT_OK, and returns
 * RESULT_ERROR for anything outside 0 to 6.
 */
package obvovex.angrysnakesfree;

public enum ResponseCode
{
    RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE, RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

    public static ResponseCode fromCode(int code)
    {
        ResponseCode[] codes = values();
        if ((code < 0) || (code >= codes.length))
            return RESULT_ERROR;
        return codes[code];
    }
}
