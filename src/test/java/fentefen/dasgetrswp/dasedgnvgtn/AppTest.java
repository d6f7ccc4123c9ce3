package fentefen.dasgetrswp.dasedgnvgtn;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: each test starts from a fresh application and database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void closeDatabase() {
        Db.reset();
    }
}
