/*
 * Handles messages sent to the service's Messenger on the thread whose looper it binds to; a
 * message with what 5 adds its replyTo Messenger to the clients that broadcast sends to.
 */
package com.pf.character_sheet_generator.process;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class IncomingHandler extends Handler {
	final RPG_CharacterGeneratorService service;
    IncomingHandler(RPG_CharacterGeneratorService inService) {
		super();
    	service = inService;
	}

    @Override
    public void handleMessage(Message msg) {
        Log.d("RPG_CharacterGeneratorService", "handleMessage: " + msg.what);
        switch (msg.what) {
        case 5:
            // register the sender as a client
            service.clients.add(msg.replyTo);
            break;
        default:
            super.handleMessage(msg);
        }
    }
}
