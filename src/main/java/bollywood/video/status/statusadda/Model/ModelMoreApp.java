/*
 * Holds one app entry's name and logo string as read from the apps JSON.
 */
package bollywood.video.status.statusadda.Model;

public class ModelMoreApp {
    public String name, logo;

    public ModelMoreApp(String name, String logo) {
        this.name = name;
        this.logo = logo;
    }
}
