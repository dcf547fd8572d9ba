// Part of the stand-in for the app's servers (see Backend): the endpoints of the app core and the start.
package backend;

final class BaseRoutes {
    private BaseRoutes() {
    }

    static void register(Backend backend) {
        // H5 pages the in-app browser and the privacy links open.
        backend.route("/h5/pub/read.html", r -> "<html><head><title>" + r.param("key") + "</title></head><body>" + r.param("key") + "</body></html>");
    }
}
