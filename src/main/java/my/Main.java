/*
 * Starts the program by handing AppRunner a MyImplementation constructor reference as its factory.
 */
package my;

import com.oocourse.uml3.interact.AppRunner;

public class Main {
    public static void main(String[] args) throws Exception {
        new AppRunner(MyImplementation::new).run();
    }
}
