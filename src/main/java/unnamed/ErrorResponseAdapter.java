package unnamed;

import com.android.volley.Response;

import com.android.volley.VolleyError;

public final class ErrorResponseAdapter implements Response.ErrorListener {
    public final BidCallback target;

    public ErrorResponseAdapter(BidCallback bidTarget) {
        this.target = bidTarget;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        BaseJsonRequest.deliverError(this.target, error);
    }
}
