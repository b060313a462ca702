/*
 * A draw ad on MeteorAd with no ad activity class, so it appears only in the host's views.
 */
package unnamed;

/** The own source's draw (vertical video in a list) ad: shown in the host's views, no ad page. */
public class DrawAdLoader extends MeteorAd<DrawAd> implements DrawAd {

    @Override
    public Class<?> getAdActivityClass() {
        return null;
    }
}
