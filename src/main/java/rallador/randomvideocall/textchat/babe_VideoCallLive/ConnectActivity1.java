package rallador.randomvideocall.textchat.babe_VideoCallLive;

/** The connect screen as opened after login. */
public class ConnectActivity1 extends ConnectActivity {
}
