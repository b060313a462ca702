/*
 * Registers two provider routes with ARouter by hand. register() hands one IRouteGroup per module
 * to ARouter.addRouteGroup, and each group's loadInto puts a single RouteMeta into the map it is
 * given. Both must be in place before anything looks up either path.
 */
package com.syvetor.jieya.router;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * The app's route table: the @Route services of this module, registered with the router at start
 * (the router's own class scan finds no generated tables in this build).
 */
public final class JYRouteTable {

    private JYRouteTable() {
    }

    /**
     * Needs ARouter.init to have run first, since ARouter.getInstance throws before init.
     */
    public static void register() {
        ARouter.getInstance().addRouteGroup(new MainBusinessGroup());
        ARouter.getInstance().addRouteGroup(new WebBusinessGroup());
    }

    static final class MainBusinessGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Arguments in order are provider type, the class to create, the path, the group
            // main_business, no parameter types, priority -1 and extra Integer.MIN_VALUE. The
            // group equals the path's first segment, and the map key repeats the path.
            atlas.put("/main_business/service/main", RouteMeta.build(RouteType.PROVIDER,
                    JYMainBusinessService.class, "/main_business/service/main", "main_business", null, -1,
                    Integer.MIN_VALUE));
        }
    }

    static final class WebBusinessGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/web_business/service/main", RouteMeta.build(RouteType.PROVIDER,
                    JYWebBusinessService.class, "/web_business/service/main", "web_business", null, -1,
                    Integer.MIN_VALUE));
        }
    }
}
