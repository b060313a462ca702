package unnamed;

/** Load result of the own source's view ad (AdLoadProvider.loadRewardVideo). */
public interface AdFullScreenListener extends Loader<AdInstance> {
}
