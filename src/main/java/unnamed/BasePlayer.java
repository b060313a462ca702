package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.Timeline;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.util.Collections;
import java.util.List;

/**
 * 实现Player的一些capability参数
 */
public abstract class BasePlayer implements Player {

    public final Timeline.Window window;

    public BasePlayer() {
        this.window = new Timeline.Window();
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        liiilIIi(l1ilIll1().Il1l11(speed));
    }

    @Override
    public final void stop() {
        IIi1il1(false);
    }

    @Override
    public final boolean il1iilI(int command) {
        return l1li1l().l1ilIll1(command);
    }

    // Commands 3 to 11 are enabled according to the current timeline and playback state.
    public Player.IillI1i buildAvailableCommands(Player.IillI1i permanentAvailableCommands) {
        return new Player.IillI1i.iIll()
                .IillI1i(permanentAvailableCommands)
                .liiilIIi(3, !i1l1III())
                .liiilIIi(4, iIiiii() && !i1l1III())
                .liiilIIi(5, i11i() && !i1l1III())
                .liiilIIi(
                        6,
                        !llliill().ll11il1I()
                                && (i11i() || !IlII() || iIiiii())
                                && !i1l1III())
                .liiilIIi(
                        7,
                        li1iliiI() && !i1l1III())
                .liiilIIi(
                        8,
                        !llliill().ll11il1I()
                                && (li1iliiI() || (IlII() && i1II1i()))
                                && !i1l1III())
                .liiilIIi(9, !i1l1III())
                .liiilIIi(10, iIiiii() && !i1l1III())
                .liiilIIi(11, iIiiii() && !i1l1III())
                .l11I();
    }

    @Override
    public final int iIII1il() {
        return llliill().liili();
    }

    @Override
    @Nullable
    public final Object IIlI() {
        Timeline timeline = llliill();
        return timeline.ll11il1I()
                ? null
                : timeline.l1iiiiII1(IlIIliIil(), window).IIlI;
    }

    @Override
    @Nullable
    public final TransformInput iIiilI() {
        Timeline timeline = llliill();
        return timeline.ll11il1I() ? null : timeline.l1iiiiII1(IlIIliIil(), window).l1IiIiIi;
    }

    @Override
    public final TransformInput l1ll11(int index) {
        return llliill().l1iiiiII1(index, window).l1IiIiIi;
    }

    @Override
    public final int i1III1() {
        Timeline timeline = llliill();
        return timeline.ll11il1I()
                ? -1
                : timeline.III1(
                IlIIliIil(), getSafeRepeatMode(), li1Ii1ili());
    }

    @Override
    public final int l1l11() {
        Timeline timeline = llliill();
        return timeline.ll11il1I()
                ? -1
                : timeline.IIlIilI(
                IlIIliIil(), getSafeRepeatMode(), li1Ii1ili());
    }

    @Override
    public final boolean IlII() {
        Timeline timeline = llliill();
        return !timeline.ll11il1I() && timeline.l1iiiiII1(IlIIliIil(), window).llIliliIli();
    }

    @Override
    public final long IliI1II() {
        Timeline timeline = llliill();
        return timeline.ll11il1I()
                ? -9223372036854775807L
                : timeline.l1iiiiII1(IlIIliIil(), window).l11I();
    }

    @Override
    public final boolean i1II1i() {
        Timeline timeline = llliill();
        return !timeline.ll11il1I() && timeline.l1iiiiII1(IlIIliIil(), window).il1iilI;
    }

    @Override
    public final boolean iIiiii() {
        Timeline timeline = llliill();
        return !timeline.ll11il1I() && timeline.l1iiiiII1(IlIIliIil(), window).i1Il1II1;
    }

    @Override
    public final long lIII11i11() {
        Timeline timeline = llliill();
        if (timeline.ll11il1I()) {
            return -9223372036854775807L;
        } else if (timeline.l1iiiiII1(IlIIliIil(), window).iI1I1Ii
                == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            return window.l1ilIll1() - window.iI1I1Ii - llli();
        }
    }


    @Deprecated
    @Override
    public final boolean hasNext() {
        return li1iliiI();
    }

    @Deprecated
    @Override
    public final boolean hasPrevious() {
        return i11i();
    }

    @Deprecated
    @Override
    public final void next() {
        ii11111I();
    }

    @Deprecated
    @Override
    public final void previous() {
        i1l1iilli1();
    }

    @Override
    public final boolean i11i() {
        return l1l11() != -1;
    }

    @Override
    public final void iIl1I() {
        if (llliill().ll11il1I() || i1l1III()) {
            return;
        }
        boolean hasPreviousWindow = i11i();
        if (IlII() && !iIiiii()) {
            if (hasPreviousWindow) {
                i1l1iilli1();
            }
        } else if (hasPreviousWindow && getCurrentPosition() <= IlI1I11I()) {
            i1l1iilli1();
        } else {
            seekTo(/* positionMs= */ 0);
        }
    }

    @Override
    public final boolean li1iliiI() {
        return i1III1() != -1;
    }

    @Override
    public final void lllIilli() {
        if (llliill().ll11il1I() || i1l1III()) {
            return;
        }
        if (li1iliiI()) {
            ii11111I();
        } else if (IlII() && i1II1i()) {
            li1i1l();
        }
    }

    @Override
    public final void seekTo(long positionMs) {
        ll11il1I(IlIIliIil(), positionMs);
    }


    @Override
    public final void li1i1l() {
        IIl11li(IlIIliIil());
    }

    @Override
    public final void IIl11li(int windowIndex) {
        ll11il1I(windowIndex, -9223372036854775807L);
    }


    @Override
    public final void ii11111I() {
        int nextWindowIndex = i1III1();
        if (nextWindowIndex != -1) {
            IIl11li(nextWindowIndex);
        }
    }

    @Override
    public final void i1l1iilli1() {
        int previousWindowIndex = l1l11();
        if (previousWindowIndex != -1) {
            IIl11li(previousWindowIndex);
        }
    }

    @Override
    public final int iI1l1I1() {
        long position = Ii1illII();
        long duration = getDuration();
        return position == -9223372036854775807L || duration == -9223372036854775807L
                ? 0
                : duration == 0
                ? 100
                : Util.constrainValue((int) (position * 100 / duration), 0, 100);
    }

    @Override
    public final boolean isPlaying() {
        return getPlaybackState() == 3
                && i111()
                && I1iI() == 0;
    }

    @Override
    public final void play() {
        iI1I1(true);
    }

    @Override
    public final void pause() {
        iI1I1(false);
    }

    /**
     * Returns the repeat mode to use for timeline navigation: repeat mode 1 is treated as 0, any
     * other mode is returned unchanged.
     */
    private int getSafeRepeatMode() {
        int repeatMode = getRepeatMode();
        return repeatMode == 1 ? 0 : repeatMode;
    }


    @Override
    public final void IIIi(TransformInput mediaItem) {
        I11IIIII(Collections.singletonList(mediaItem));
    }

    @Override
    public final void Iili1iI1l1(TransformInput mediaItem) {
        iliIIi1l(Collections.singletonList(mediaItem));
    }

    @Override
    public final void ii1l11ii(int index, TransformInput mediaItem) {
        li1i1(index, Collections.singletonList(mediaItem));
    }

    @Override
    public final void I11IIIII(List<TransformInput> mediaItems) {
        li1i1(Integer.MAX_VALUE, mediaItems);
    }

    @Override
    public final void iiiii1il1(TransformInput mediaItem, boolean resetPosition) {
        ii1I1IIi(Collections.singletonList(mediaItem), resetPosition);
    }

    @Override
    public final void iiiii1lil(TransformInput mediaItem, long startPositionMs) {
        IIiil(Collections.singletonList(mediaItem), 0, startPositionMs);
    }

    @Override
    public final void li111l() {
        il1il(0, Integer.MAX_VALUE);
    }

    @Override
    public final void i1Illiii(int currentIndex, int newIndex) {
        if (currentIndex != newIndex) {
            l1lll(currentIndex, currentIndex + 1, newIndex);
        }
    }

    @Override
    public final void iliIIi1l(List<TransformInput> mediaItems) {
        ii1I1IIi(mediaItems, true);
    }

    @Override
    public final void II1III1l(int index) {
        il1il(index, index + 1);
    }

    private void seekByOffset(long offsetMs) {
        long positionMs = getCurrentPosition() + offsetMs;
        long durationMs = getDuration();
        if (durationMs != -9223372036854775807L) {
            positionMs = Math.min(positionMs, durationMs);
        }
        seekTo(Math.max(positionMs, 0));
    }

    @Override
    public final void lI1il1() {
        seekByOffset(li1lili());
    }

    @Override
    public final void Illi1ll1() {
        seekByOffset(-I1IIiI());
    }
}
