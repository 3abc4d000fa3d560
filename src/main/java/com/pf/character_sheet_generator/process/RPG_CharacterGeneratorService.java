/*
 * Runs a background timer that every 100 ms raises a tick count and sends it to each bound client
 * through Messengers. Clients bind to get the Messenger, register by sending it a message, and are
 * dropped when a send to them fails. Each start request and the final tick count are recorded in
 * the application's item list.
 */
package com.pf.character_sheet_generator.process;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class RPG_CharacterGeneratorService extends Service {

	/**
	 * True between onCreate and onDestroy.
	 */
	private static boolean running = false;
	
	private PFCharacterSheetApplication application;
	private AbilityScores dataSource;
	private CharacterState model;
	
	private Timer timer = new Timer();
	/**
	 * Advanced by tickStep on the timer thread on each run and reset to zero in onDestroy.
	 */
	int tickCount = 0;
	int tickStep = 1;
	
	// Registered on the main thread and read on the timer thread, so every use locks it.
	List clients = Collections.synchronizedList(new ArrayList());
	private int unusedCounter = 0;
	
	private GeneratorSession sessionHelper;
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.i("RPG_CharacterGeneratorService", "onBind");
		return messenger.getBinder();
	}

	private void initialize() {
	}

	/**
	 * Field initializers run at construction, so the handler already holds this service before
	 * onBind can return the binder.
	 */
	private final Messenger messenger = new Messenger(new IncomingHandler(this));
	
	@Override
	public void onCreate() {
		
		super.onCreate();

		Log.i("RPG_CharacterGeneratorService", "Service Started.");
		
		initialize();
		
		// Zero delay and a fixed rate of 100 ms; ticks may start before the application fields
		// below are assigned, and neither TickTask nor broadcast reads those fields.
		timer.scheduleAtFixedRate(new TickTask(this), 0L, 100L);
		
		running = true;
		
		application = (PFCharacterSheetApplication) getApplication();

		application.items.add("On Create");
		
		model = application.getCharacter();
		dataSource = model.getAbilityScores();

		sessionHelper = new GeneratorSession(application);

	}

	/**
	 * Sends each client two messages: what 3 carrying the value as arg1, then what 4 carrying a
	 * string in its data bundle. Holding the list's lock keeps a registration from changing the
	 * list while it is iterated.
	 */
	final void broadcast(int inValue) {
		
		synchronized (clients) {
		Iterator iterator = clients.iterator();
		while(iterator.hasNext()){
		Messenger m = (Messenger) iterator.next();
		try {
			m.send(Message.obtain(null, 3, inValue, 0));
            
            Bundle b = new Bundle();
            b.putString("str1", "ab" + inValue + "cd");
            Message msg = Message.obtain(null, 4);
            msg.setData(b);
            m.send(msg);
            
        } catch (RemoteException e) {
          // the client is gone; drop it from the list
          iterator.remove();
        }
      }
		}
    }
    
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("RPG_CharacterGeneratorService", "Received start id " + startId + ": " + intent);
		application.items.add("Received start id " + startId + ": " + intent);

		// sticky: the system restarts the service after killing it
		return START_STICKY;
	}
    
	@Override
	public void onDestroy() {

		super.onDestroy();
        if (timer != null) {timer.cancel();}
        application.items.add("timer ran " + tickCount);
        tickCount = 0;
        
        Log.i("MyService", "Service Stopped.");
        running = false;
	}

}
