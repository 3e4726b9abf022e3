// Part of the backend stand-in (see Backend.java): show rooms.
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ShowApi {

    /** Open show rooms, each with its owner's "userId". */
    static final List<Map<String, Object>> rooms = new ArrayList<>();

    static void register(final Backend backend) {
        backend.on("mob/show/deleteRoomByUserId", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                for (Iterator<Map<String, Object>> it = rooms.iterator(); it.hasNext(); ) {
                    if (r.param("userId").equals(String.valueOf(it.next().get("userId")))) {
                        it.remove();
                    }
                }
                return Backend.ok();
            }
        });
    }
}
