/*
 * Adapts Volley's error listener to ResultCallback3 by passing each error's message to the
 * target's onFail.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.VolleyError;

public final class ErrorResponseAdapter implements Response.ErrorListener {
    public final ResultCallback3<?> target;

    public ErrorResponseAdapter(ResultCallback3<?> bidTarget) {
        this.target = bidTarget;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.target.onFail(error.getMessage());
    }
}
