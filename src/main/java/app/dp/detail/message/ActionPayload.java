/*
 * Carries one integer action code, built through the static factory of.
 */
package app.dp.detail.message;

public class ActionPayload {
    public static ActionPayload of(int action) {
        ActionPayload payload = new ActionPayload();
        payload.action = action;
        return payload;
    };
    public int action;
}
