/*
 * Checks how MainAgent turns channel calls into SDK calls and SDK answers into game events. Each
 * test compares the SDK's log lines and the events a TestGame records after a fresh launch.
 */
package com.pellalix.channelagent.atn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pellalix.TestGame;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainAgentTest {
	private Accessor channel;
	private final TestGame game = new TestGame();
	private String initEvent;

	@Before
	public void start() {
		TestGame.launch();
		channel = Accessor.Singleton();
		channel.SetEventListener(game);
		// Runs the SDK's posted init answer, so the first queued event is the init result.
		TestGame.idle();
		initEvent = game.events.poll();
	}

	private List<String> newSdkCalls() {
		List<String> calls = TestGame.sdkCalls();
		// launch() always logs those two first, so [init, sdkInit, Login ...] leaves just [Login
		// ...].
		return calls.subList(2, calls.size()); // after init and sdkInit
	}

	@Test
	public void sdkInitReachesGame() {
		assertEquals("init 0", initEvent);
	}

	@Test
	public void loginGivesGameTheSdkAccountAndToken() throws Exception {
		channel.Login();
		TestGame.idle();
		// The SDK logs Login -> user token, so splitting on spaces puts the account at index 2 and
		// the token at index 3.
		String[] sdkAnswer = newSdkCalls().get(0).split(" ");
		assertEquals("Login", sdkAnswer[0]);
		assertEquals("login " + sdkAnswer[2] + " " + sdkAnswer[3], game.next());
	}

	@Test
	public void logoutSwitchesSdkAccountAndReachesGame() {
		channel.Logout();
		TestGame.idle();
		// Logout reaches the SDK as an account change, not as its own logout.
		assertEquals(Arrays.asList("changeAccount"), newSdkCalls());
		assertEquals("logout 0", game.events.poll());
	}

	@Test
	public void payHandsSdkTheOrderAndIsNotPaid() {
		PayRequest order = new PayRequest();
		order.SetOrderId("ORD-7");
		order.SetMoneyAmount(6);
		order.SetProductName("Gems");
		channel.Pay(order);
		TestGame.idle();
		assertEquals(Arrays.asList("pay order=ORD-7 amount=6 product=Gems desc=Gems notify=http://pay.example/atn/pay.php"),
				newSdkCalls());
		// An unpaid answer sends the game nothing.
		assertNull(game.events.poll());
	}

	@Test
	public void roleReportsHandSdkTheRoleValues() {
		UserInfo role = new UserInfo();
		role.SetRoleId(42);
		role.SetRoleName("Hero");
		role.SetRoleLevel(9);
		role.SetZoneId(3);
		role.SetZoneName("East");
		channel.OnUserInfoGet(role);
		channel.OnBehaviourTrigger("RoleLogin");
		channel.OnBehaviourTrigger("LevelUp");
		channel.OnBehaviourTrigger("CreateRole");
		channel.OnBehaviourTrigger("levelup");
		// OnUserInfoGet logs nothing itself; each trigger reports the role it stored, and the
		// lowercase levelup adds no call.
		assertEquals(Arrays.asList("setRoleData 42 Hero 9 3 East", "roleUpgrade 9 9", "createRole 3 42"), newSdkCalls());
	}
}
